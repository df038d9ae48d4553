// Stand-in for the FLEXlm Java library: only the type is used.
package com.macrovision.flexlm;

public interface Heartbeat
{
}
