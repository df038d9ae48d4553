// Stand-in for the FLEXlm Java library: the project only constructs a License, so it holds nothing.
package com.macrovision.flexlm;

public class License
{
    public License(FeatureSpecifier feature, String path, VendorInfo vendorInfo, ConnectionData connData)
    {
    }
}
