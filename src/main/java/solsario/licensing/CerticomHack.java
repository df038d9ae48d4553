package solsario.licensing;

import com.macrovision.flexlm.lictext.PriKey;

import java.security.Security;

/**
 * Extends PriKey only to reach its package-visible certicomName field, so a
 * half-initialised Certicom setup (provider installed but no name recorded)
 * can be detected and removed before public key checking.
 */
 class CerticomHack extends PriKey {
     /**
      * True when the Certicom provider is registered but no name was recorded, the
      * half-initialised state that cleanCerticom removes.
      */
     static boolean isCerticomMangled(){
          return certicomName == null
                 && Security.getProvider("Certicom")!=null ;
     }
     
     /**
      * Resets the name and removes the provider together, so both conditions in isCerticomMangled
      * become false.
      */
     static void cleanCerticom(){
         certicomName = null;
         java.security.Security.removeProvider("Certicom");
     }
   }
