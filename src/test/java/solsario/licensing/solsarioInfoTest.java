/*
 * Checks that solsarioInfo has public keys for lengths 2 to 4, including its default strength, and
 * none for length 5.
 */
package solsario.licensing;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class solsarioInfoTest
{
    @Test
    void publicKeysExistForLengthsTwoToFourOnly() throws Exception
    {
        solsarioInfo info = new solsarioInfo();

        for (int length = 2; length <= 4; length++)
            assertNotNull(info.getPublicKey(length));
        assertNotNull(info.getPublicKey(info.getDefaultStrength()));
        assertNull(info.getPublicKey(5));
    }
}
