package Core.Variability;

import Controller.InputController;

import Helper.Constants;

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
        // The path is relative to the working directory of the tests.
        MFeatureModel fm = new FmService().createMFeatureModelFromXml("../../examples/featuremodel.xml");
        List<Map<String, Boolean>> configurations = new ConfigurationGenerator().getFeatureConfigurationsFromSatSolver(fm);

        // Machine and Size are abstract and left out; Sugar requires Large
        Assert.assertEquals(3, configurations.size());
        // Compared as sets, so the solver's order does not matter. Only the concrete features
        // appear, and exactly one of Small and Large is true.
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

    // -fb -reuse: a goal reached on an unconditional path (empty path condition) and on one that needs Sugar
    @Test
    public void emptyPathConditionBesideAnotherStillGivesAConfiguration() {
        MFeatureModel fm = new InputController().getFeatureModelFromXml("../../examples/featuremodel.xml");
        ConfigurationGenerator generator = new ConfigurationGenerator();
        List<Map<String, Boolean>> pathConditions = Arrays.asList(new HashMap<>(), Collections.singletonMap("Sugar", true));

        Map<String, Boolean> configuration = generator.getFeatureMappingFromConfiguration(
                generator.getOneFeatureConfigurationWithConstraint(fm, pathConditions, Constants.UPPAALFEATUREREFIX));
        // the path conditions already covered are excluded
        Assert.assertEquals(false, configuration.get("Sugar"));
    }

    /**
     * The argument order is small, large, sugar.
     */
    private static Map<String, Boolean> configuration(boolean small, boolean large, boolean sugar) {
        Map<String, Boolean> configuration = new HashMap<>();
        configuration.put("Small", small);
        configuration.put("Large", large);
        configuration.put("Sugar", sugar);
        return configuration;
    }
}
