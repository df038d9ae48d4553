// Stand-in for the FLEXlm Java library: only the recorded Certicom provider name. It installs no
// provider.
package com.macrovision.flexlm.lictext;

public class PriKey
{
    protected static String certicomName;
}
