package Core.Variability;

import de.evdaro.variability.featuremodel.MFeatureModel;

import java.util.Arrays;
import java.util.Collections;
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

    @Test
    public void contradictingPathConditionsLeaveNoConfiguration() {
        MFeatureModel fm = new FmService().createMFeatureModelFromXml("../../examples/featuremodel.xml");
        // products without Sugar, with Sugar and with Small are all excluded
        Assert.assertNull(new ConfigurationGenerator().getOneFeatureConfigurationWithConstraint(fm, Arrays.asList(
                Collections.singletonMap("Sugar", false), Collections.singletonMap("Sugar", true),
                Collections.singletonMap("Small", true)), ""));
    }

    private static Map<String, Boolean> configuration(boolean small, boolean large, boolean sugar) {
        Map<String, Boolean> configuration = new HashMap<>();
        configuration.put("Small", small);
        configuration.put("Large", large);
        configuration.put("Sugar", sugar);
        return configuration;
    }
}
