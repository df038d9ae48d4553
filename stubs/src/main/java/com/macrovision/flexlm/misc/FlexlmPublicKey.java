// Stand-in for the FLEXlm Java library: a vendor's public key, given in hex.
package com.macrovision.flexlm.misc;

import java.security.PublicKey;
import java.util.HexFormat;

public class FlexlmPublicKey implements PublicKey
{
    private final String m_vendorName;
    private final String m_hexKey;

    public FlexlmPublicKey(String vendorName, String hexKey)
    {
        m_vendorName = vendorName;
        m_hexKey = hexKey;
    }

    public String getAlgorithm()
    {
        return "FLEXlm/" + m_vendorName;
    }

    public String getFormat()
    {
        return "RAW";
    }

    public byte[] getEncoded()
    {
        return HexFormat.of().parseHex(m_hexKey);
    }
}
