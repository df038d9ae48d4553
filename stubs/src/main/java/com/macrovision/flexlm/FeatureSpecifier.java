// Stand-in for the FLEXlm Java library: a feature's name and version.
package com.macrovision.flexlm;

public class FeatureSpecifier
{
    private final String m_name;

    public FeatureSpecifier(String name, String version)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }
}
