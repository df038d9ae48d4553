package solsario.licensing;

import com.macrovision.flexlm.FlexlmConstants;
import com.macrovision.flexlm.FlexlmException;
import com.macrovision.flexlm.VendorInfo;
import com.macrovision.flexlm.misc.FlexlmPublicKey;

import java.security.PublicKey;

/**
* Vendor specific information for accessing the FlexLM license server.
*/
public class solsarioInfo extends VendorInfo implements FlexlmConstants
{

    public solsarioInfo() throws FlexlmException
    {
    }

    public String getVendorName()
   {
      return "solsario";
   }

   /**
    * Lengths 2, 3 and 4 have keys. Any other length returns null.
    */
   public PublicKey getPublicKey(int key_length)
   {
      Object key = null;

      switch(key_length)
      {
      case 2:
         key = new FlexlmPublicKey(getVendorName(),
           "709B3D052977F23FD7A6773BBBEBA0CC");
         break;
      case 3:
         key = new FlexlmPublicKey(getVendorName(),
           "709D5D9739BE93B752C063B451811156486E63FED5EF");
         break;
      case 4:
         key = new FlexlmPublicKey(getVendorName(),
           "70B44D0F6284B374EDAABDCB19E0E3A6CEF4F2A205C179A4F6219A83C8445D"); 
         break;
      }
      return (PublicKey)key;
   }

   /**
    * <p>The encryption seeds for this vendor.</p>
    * @return an array of 2 integers representing the two encryption seeds.
    */
   public int[] getEncryptionSeeds()
   {
     // Each getter returns a fresh array whose length matches its documented count: 2 seeds, 4
     // vendor keys and 2 CRO keys.
     return new int[] {
        //encryption seeds 1 - 2
        0, 0
      };
    }

   /**
    * <p>The vendor keys for this product.</p>
    * @return an array of 4 integers representing the vendor keys.
    */
   public int[] getVendorKeys()
   {
     return new int[] {
        //vendor keys 1 - 4
        0, 0, 0, 0
      };
    }
   /**
    * <p>The CRO keys for this product.</p>
    * @return an array of 2 integers representing the CRO keys.
    */
   public int[] getCroKeys()
   {
     return new int[] {
         //CRO keys 1 - 2
         0, 0
      };
    }

   /**
    * <p>The strength of the vendor library to use.</p>
    * @return an int indicating the encryption key strength
    */
    public int getDefaultStrength()
    {
        // Selects the length-2 entry of getPublicKey by default, which must stay within the
        // lengths handled there.
        return 2;
    }



}//EOF CLASS solsarioInfo
