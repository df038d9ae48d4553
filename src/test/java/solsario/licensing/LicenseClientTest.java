/*
 * Tests LicenseClient against the licensing classes on the test classpath, where a server source
 * is refused and a licence file is read but never grants a feature, so each checkout here fails
 * and the tests check which error is reported. Expected messages are built through FlexlmException
 * itself rather than copied as text.
 */
package solsario.licensing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.macrovision.flexlm.FlexlmConstants;
import com.macrovision.flexlm.FlexlmException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Provider;
import java.security.Security;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LicenseClientTest
{
    @TempDir
    Path dir;

    /**
     * Minor code 0 matches the exceptions the client is expected to surface.
     */
    private static String message(int code)
    {
        return new FlexlmException(code, 0).getMessage();
    }

    /**
     * Each call overwrites the same license.lic in this test's temporary directory and returns its
     * path.
     */
    private String licenseFile(String text) throws Exception
    {
        return Files.writeString(dir.resolve("license.lic"), text).toString();
    }

    @Test
    void mainReportsRefusedServerAndWaitsForReturn()
    {
        // Both streams are restored in finally, so a failing main cannot leave later tests reading
        // the fake input or printing into the buffer.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try
        {
            // One newline answers the check-in prompt so main does not block.
            System.setIn(new ByteArrayInputStream("\n".getBytes()));
            System.setOut(new PrintStream(printed, true));
            LicenseClient.main(new String[0]);
        }
        finally
        {
            System.setIn(in);
            System.setOut(out);
        }
        // Output is compared exactly, so the platform separator is used; the prompt has no
        // trailing separator.
        String nl = System.lineSeparator();
        assertEquals("-1" + nl + message(FlexlmConstants.LM_NOFEATURE) + nl + "Hit return to check in: ",
                printed.toString());
    }

    @Test
    void checkOutReadsLicenseFileAmongSources() throws Exception
    {
        // The file lists VersionManager_named for vendor solsario. The expected LM_BADCODE shows
        // that the missing file and the refused server do not hide the error from this file.
        String file = licenseFile("# licence\nFEATURE VersionManager_named solsario 8.000 permanent 1\n");
        LicenseClient client = new LicenseClient("joe", "VersionManager", "8.000",
                dir.resolve("missing.lic") + "&&" + file + "&@localhost");

        assertEquals(-1, client.checkOut());
        assertEquals(message(FlexlmConstants.LM_BADCODE), client.getErrorMessage());
        // After a failed checkout the serial number reads "0" and check-in still succeeds.
        assertEquals("0", client.getSerialNumber());
        assertTrue(client.checkIn());
    }

    @Test
    void checkOutWithoutVendorsFeatureReportsNoFeature() throws Exception
    {
        // One line has the right name but another vendor, the other the right vendor but a longer
        // name, so neither may match.
        String file = licenseFile("FEATURE VersionManager othervendor 8.000 permanent 1\n"
                + "FEATURE VersionManagerPro solsario 8.000 permanent 1\n");
        LicenseClient client = new LicenseClient("joe", "VersionManager", "8.000", file);

        assertNull(client.getErrorMessage());
        assertEquals(-1, client.checkOut());
        assertEquals(message(FlexlmConstants.LM_NOFEATURE), client.getErrorMessage());
    }

    @Test
    void constructionRemovesHalfSetUpCerticomProvider() throws Exception
    {
        // Security providers are JVM-wide, so finally removes this one even if the client did not.
        Security.addProvider(new Provider("Certicom", "1.0", "half set up") {});
        try
        {
            new LicenseClient("joe", "VersionManager", "8.000", "@localhost");
            assertNull(Security.getProvider("Certicom"));
        }
        finally
        {
            Security.removeProvider("Certicom");
        }
    }
}
