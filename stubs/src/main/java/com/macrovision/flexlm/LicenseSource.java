// Stand-in for the FLEXlm Java library and for the licence server. A server source always refuses;
// a licence file is read, but no vendor key is verified, so no feature is ever granted.
package com.macrovision.flexlm;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class LicenseSource implements FlexlmConstants
{
    private final List<String> m_features;

    private LicenseSource(List<String> features)
    {
        m_features = features;
    }

    /**
     * A source with '@' in it names a licence server (port@host); any other is a licence file.
     */
    public static LicenseSource createLicenseSource(String source, VendorInfo vendorInfo, ConnectionData connData)
            throws FlexlmException
    {
        if (source.indexOf('@') >= 0)
            throw new FlexlmException(LM_CANTCONNECT, 0);
        List<String> lines;
        try
        {
            lines = Files.readAllLines(Paths.get(source));
        }
        catch (IOException e)
        {
            throw new FlexlmException(LM_NOCONFFILE, 0);
        }
        // FEATURE|INCREMENT <name> <vendor> <version> <expiry> ...
        List<String> features = new ArrayList<String>();
        for (String line : lines)
        {
            String[] fields = line.trim().split("\\s+");
            if (fields.length > 2
                    && (fields[0].equals("FEATURE") || fields[0].equals("INCREMENT"))
                    && fields[2].equals(vendorInfo.getVendorName()))
                features.add(fields[1]);
        }
        return new LicenseSource(features);
    }

    /**
     * The names of this vendor's features, in file order.
     */
    public String[] getFeatureList()
    {
        return m_features.toArray(new String[0]);
    }

    /**
     * Null when the file lists no such feature. A listed one is refused, since its key cannot be
     * verified here.
     */
    public Feature[] getFeatureDetails(String name) throws FlexlmException
    {
        if (!m_features.contains(name))
            return null;
        throw new FlexlmException(LM_BADCODE, 0);
    }
}
