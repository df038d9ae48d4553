// Stand-in for the FLEXlm Java library: a checked-out feature. This stand-in never hands one out,
// since it cannot verify a vendor's licence key.
package com.macrovision.flexlm;

public interface Feature
{
    int daysUntilExpiration();

    String getSerialNumber();
}
