package Core.Variability;

import de.evdaro.variability.featuremodel.MFeatureModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

/**
 * The example FeatureIDE model, read through FmService, gives exactly its valid configurations through the SAT solver.
 */
public class ConfigurationGeneratorTest {

    @Test
    public void exampleFeatureModelGivesItsValidConfigurations() {
        MFeatureModel fm = new FmService().createMFeatureModelFromXml("../../examples/featuremodel.xml");
        List<Map<String, Boolean>> configurations = new ConfigurationGenerator().getFeatureConfigurationsFromSatSolver(fm);

        // Machine and Size are abstract and left out; Sugar requires Large
        Assert.assertEquals(3, configurations.size());
        Assert.assertEquals(new HashSet<>(Arrays.asList(
                configuration(true, false, false),
                configuration(false, true, false),
                configuration(false, true, true))), new HashSet<>(configurations));
    }

    private static Map<String, Boolean> configuration(boolean small, boolean large, boolean sugar) {
        Map<String, Boolean> configuration = new HashMap<>();
        configuration.put("Small", small);
        configuration.put("Large", large);
        configuration.put("Sugar", sugar);
        return configuration;
    }
}
