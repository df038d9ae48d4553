// Stand-in for the FLEXlm Java library: the checked exception that carries an error code.
package com.macrovision.flexlm;

public class FlexlmException extends Exception implements FlexlmConstants
{
    public FlexlmException(int errorCode, int minorCode)
    {
        super(describe(errorCode) + " (" + errorCode + "," + minorCode + ")");
    }

    private static String describe(int errorCode)
    {
        switch (errorCode)
        {
        case LM_NOCONFFILE:
            return "License file is missing or cannot be read";
        case LM_NOFEATURE:
            return "No such feature exists";
        case LM_BADCODE:
            return "Invalid license key for this feature";
        case LM_LONGGONE:
            return "Feature has expired";
        case LM_CANTCONNECT:
            return "Cannot connect to license server";
        default:
            return "License error";
        }
    }
}
