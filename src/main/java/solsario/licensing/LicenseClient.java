package solsario.licensing;

import com.macrovision.flexlm.ConnectionData;
import com.macrovision.flexlm.ConnectionDataAdapter;
import com.macrovision.flexlm.Feature;
import com.macrovision.flexlm.FeatureSpecifier;
import com.macrovision.flexlm.FlexlmConstants;
import com.macrovision.flexlm.FlexlmException;
import com.macrovision.flexlm.Heartbeat;
import com.macrovision.flexlm.License;
import com.macrovision.flexlm.LicenseSource;
import com.macrovision.flexlm.VendorInfo;

import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

// Crucial parts to the flexlm license
// 1. feature specifier ( name , version )
// 2. connection data... user name, host name , display name
// 3. vendor info

public class LicenseClient implements FlexlmConstants
{
    private String               m_errString;

    private String               m_licPath;
    private LicenseSource[]      m_licSources;
    private LicenseSource        m_source;
    private License              m_license;
    private License              m_namedLicense;
    private ConnectionDataOverrides   m_connData;
    private FeatureSpecifier     m_feature;
    private FeatureSpecifier     m_namedFeature;
    private VendorInfo           m_vendorInfo;

    // DEFINES
    // ---------------------------------------------------------------------

    private static final int NUMLICENSES = 1;
    /**
     * These two constants are not read anywhere in this class.
     */
    private static final int LM_FOREVER = 3650000;
    private static final int MILLIS_PER_DAY = 24*60*60*1000;
    // --------------------
    // class constructor
    // --------------------
    public LicenseClient (String userName, String featureName, String version, String licPath)
           throws FlexlmException
    {
        //pluck the certicom fix in if needed
        if(CerticomHack.isCerticomMangled())
            CerticomHack.cleanCerticom();
            
        // m_feature is name/version, m_namedFeature is name_named/version
        m_errString = null;
        // The path may hold several sources joined by '&'. Both License objects get the whole
        // string.
        m_licPath = licPath;
        m_connData = new ConnectionDataOverrides(userName);
        m_vendorInfo = getVendorInfo();
        m_feature = new FeatureSpecifier(featureName, version);
        m_license = new License(m_feature, m_licPath, m_vendorInfo, m_connData);
        // The named-user variant is the same name with "_named" appended and the same version.
        // checkOut and getSerialNumber fall back to it.
        m_namedFeature = new FeatureSpecifier(featureName + "_named", version);
        m_namedLicense = new License(m_namedFeature,  m_licPath, m_vendorInfo, m_connData);

        // The license path may hold several sources separated by '&'
        String[] sources = parseSourceString(m_licPath);

        Vector vector = new Vector();

        // Sources that fail to open are dropped without error. If none open, m_licSources is empty
        // and checkOut reports LM_NOFEATURE.
        for (int i = 0; i < sources.length; i++)
        {
            LicenseSource src = null;

            try
            {
                // Create() will raise an exception if the source does not exist, so
                // ignore it and continue...
                src = LicenseSource.createLicenseSource(sources[i], m_vendorInfo, m_connData);
            }
            catch (FlexlmException flexlmExcept)
            {
                // Skip sources that could not be opened
                src = null;
            }
            if (src != null)
            {
               vector.add(src);
            }
        }

        // Copied into an array in the order the sources appeared in the path.
        m_licSources = new LicenseSource[vector.size()];
        for (int i = 0; i < vector.size(); i++)
            m_licSources[i] = (LicenseSource)vector.elementAt(i);
     }

    // ---------------------------------------------------------------------
    // Proxy for lc_checkout
    // ---------------------------------------------------------------------
    /**
     * Check out a license for given attributes.
     */
    public int checkOut()
    {
        try
        {
            Feature[] features = null;

            // Look for both named and unnamed user features
            for (int n=0; n<m_licSources.length; n++)
            {
                // Get the list of features
                String[] avail = m_licSources[n].getFeatureList();
                // Go through the array, looking for a match
                for (int m=0; m<avail.length; m++)
                {
                    // A prefix match, so both "name" and "name_named" are accepted. The first
                    // matching entry in the first source that lists one decides the result. Later
                    // sources are not tried, even if that entry has no details.
                    if (avail[m].startsWith(m_feature.getName()) == true)
                    {
                        // We found one, so pick up the details
                        m_source = m_licSources[n];
                        // The suffix picks which specifier's details are fetched.
                        if (avail[m].endsWith("_named") == true)
                            features = m_source.getFeatureDetails(m_namedFeature.getName());
                        else
                            features = m_source.getFeatureDetails(m_feature.getName());

                        // And use them if available
                        if ((features != null) && (features.length > 0))
                        {
                            // Only the first returned feature is consulted. Zero days left is
                            // still a success.
                            int days = features[0].daysUntilExpiration();
                            if (days < 0)
                            {
                                // Building an exception here only borrows its message for the
                                // error string. Nothing is thrown.
                                FlexlmException exception = new FlexlmException(LM_LONGGONE, 0);
                                m_errString = exception.getMessage();
                                return -1;
                            }
                            // Success returns the days until expiry, which is at least 0. Every
                            // failure returns -1 and sets m_errString.
                            return days;
                        }
                        else
                        {
                            FlexlmException exception = new FlexlmException(LM_NOFEATURE, 0);
                            m_errString = exception.getMessage();
                            return -1;
                        }
                    }
                }
            }
            // Reached when no source lists a feature starting with the requested name.
            FlexlmException exception = new FlexlmException(LM_NOFEATURE,0);
            m_errString = exception.getMessage();
            return -1;
        }
        catch (FlexlmException flexlmExcept)
        {
            m_errString = flexlmExcept.getMessage();
            return -1;
        }
    }

    /**
     * Check in a license for the given feature.
     */
     public boolean checkIn()
     {
         // Always reports success. No license is released here.
         return true;
     }
    /**
     * Gets an error message.
     */
     public String  getErrorMessage()
     {
        // Null until a checkOut fails. It is not cleared by a later success.
        return m_errString;
    }

     /**
      * Depends on m_source, which only checkOut sets. Calling this before a successful match
      * dereferences null.
      */
     public String  getSerialNumber()
     {
        Feature[] features = null;

        try
        {
            // Tries the plain feature first, then the "_named" one, but only when the plain lookup
            // returns null rather than an empty array.
            features = m_source.getFeatureDetails (m_feature.getName());
            // Grab the named user details, if unnamed not found
            if (features == null)
               features = m_source.getFeatureDetails (m_namedFeature.getName());
         
            // Find the serial number
            if ((features != null) && (features.length > 0))
               return features[0].getSerialNumber();
            else
                return "0";
         }
         catch (FlexlmException flexlmExcept)
         {
            // Any lookup failure yields "0", the same value as "not found", so callers cannot tell
            // them apart.
            return "0";
         }
     }

    // ----------------------------------------------------------------------
    private VendorInfo getVendorInfo()
    {
       Object vendinfo = null;
       try{ vendinfo = new solsarioInfo(); }
       catch(FlexlmException flexlmExcept)
        {
            // Wrapped unchecked so construction fails fast. The constructor declares only
            // FlexlmException.
            throw new RuntimeException(flexlmExcept.getMessage());
        }
        return (VendorInfo) vendinfo;
    }

    // ----------------------------------------------------------------------
    public final static void main(String[] args)
    {
        LicenseClient client = null;
        int daysleft = 0;

        try
        {
            client = new LicenseClient("joe","VersionManager","8.000","@localhost");
            }
            catch (FlexlmException flexlmExcept)
            {
                System.out.println("An error occured while attempting to create the LicenseClient: ");
                System.out.println(flexlmExcept.getMessage());
                // Exits with status 0 even on failure. Without the exit, client would stay null
                // below.
                System.exit(0);
            }
            daysleft = client.checkOut();
            if (daysleft < 0)
            {
                System.out.println(daysleft);
                System.out.println(client.getErrorMessage());
         }
         else
         {
            System.out.println("Days until exiration = " + daysleft);
            System.out.println("Serial number = " + client.getSerialNumber());
         }
         System.out.print("Hit return to check in: ");
         try { System.in.read(); } catch (IOException ioExcept) {}
         client.checkIn();
    }

    /**
     * StringTokenizer skips empty tokens, so "a&&b" gives two entries and "" gives none.
     */
    private static String[] parseSourceString(String source_string)
    {
       StringTokenizer st = new StringTokenizer(source_string, "&");
      int num_tokens = st.countTokens();
       String[] filenames = new String[num_tokens];
       for (int i=0;i<num_tokens;++i)
          filenames[i] = st.nextToken();
         
       return filenames;
    }

    /**
    * The ConnectionData is very simple, however we also need
    * to override the user name down here.
    *
    * So this class takes the user name at construction time and uses it.
    *
    * The adapter created here does the real work, we're
    * just overriding the user name. Doing this makes all the other methods
    * that need implementing much easier.
    */
   class ConnectionDataOverrides
           implements ConnectionData
   {
       /**
        * Only the user name is overridden. Every other value comes from the default adapter.
        */
       String m_userName;
       ConnectionDataAdapter m_adapter;

       public ConnectionDataOverrides(String user_name)
       {
           m_userName = user_name;
           m_adapter = new ConnectionDataAdapter();
       }

       public int getServerTimeout()
       {
           return m_adapter.getServerTimeout();
       }

       public String getUsername()
       {
           return m_userName;
       }

       public String getHostname()
       {
           return m_adapter.getHostname();
       }

       public String getDisplay()
       {
           return m_adapter.getDisplay();
       }

       public void initHeartbeat(Heartbeat heartbeat) throws FlexlmException
       {
           m_adapter.initHeartbeat(heartbeat);
       }

   }

}
