// Stand-in for the FLEXlm Java library: only the error codes that the project and this stand-in use.
package com.macrovision.flexlm;

public interface FlexlmConstants
{
    int LM_NOCONFFILE = -1;
    int LM_NOFEATURE = -5;
    int LM_BADCODE = -8;
    int LM_LONGGONE = -10;
    int LM_CANTCONNECT = -15;
}
