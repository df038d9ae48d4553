// Stand-in for the FLEXlm Java library: the vendor's key data, which each vendor supplies.
package com.macrovision.flexlm;

import java.security.PublicKey;

public abstract class VendorInfo
{
    public abstract String getVendorName();

    public abstract PublicKey getPublicKey(int keyLength);

    public abstract int[] getEncryptionSeeds();

    public abstract int[] getVendorKeys();

    public abstract int[] getCroKeys();

    public abstract int getDefaultStrength();
}
