// Stand-in for the FLEXlm Java library: ConnectionData with this machine's values.
package com.macrovision.flexlm;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class ConnectionDataAdapter implements ConnectionData
{
    /** Seconds to wait for a licence server. */
    private static final int SERVER_TIMEOUT = 10;

    public int getServerTimeout()
    {
        return SERVER_TIMEOUT;
    }

    public String getUsername()
    {
        return System.getProperty("user.name");
    }

    public String getHostname()
    {
        try
        {
            return InetAddress.getLocalHost().getHostName();
        }
        catch (UnknownHostException e)
        {
            return "localhost";
        }
    }

    public String getDisplay()
    {
        String display = System.getenv("DISPLAY");
        return (display != null) ? display : getHostname();
    }

    public void initHeartbeat(Heartbeat heartbeat) throws FlexlmException
    {
    }
}
