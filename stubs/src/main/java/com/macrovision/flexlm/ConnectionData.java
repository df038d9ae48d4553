// Stand-in for the FLEXlm Java library: what a licence source learns about the user and machine.
package com.macrovision.flexlm;

public interface ConnectionData
{
    int getServerTimeout();

    String getUsername();

    String getHostname();

    String getDisplay();

    void initHeartbeat(Heartbeat heartbeat) throws FlexlmException;
}
