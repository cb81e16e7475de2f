/*
 * Checks that DEFAULT_PROVIDER returns null for every UseCase value; the use case's name labels
 * any failing assertion.
 */
package app.camera;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ConfigFactoryTest {
    @Test
    public void defaultProviderGivesNoConfigForEveryCaptureType() {
        for (UseCase useCase : UseCase.values()) {
            assertNull(useCase.name(), ConfigFactory.DEFAULT_PROVIDER.createConfig(useCase, 1));
        }
    }
}
