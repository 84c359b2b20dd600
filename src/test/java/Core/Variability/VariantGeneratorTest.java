/*
 * Unmarshals a small StateCase machine from inline XML and converts it to an FTA. It then derives
 * the UPPAAL variant for the single configuration Large=false and checks that the variant keeps
 * only the initial location and no transitions.
 */
package Core.Variability;

import Core.ModelConverter.ModelConvScFta;

import Model.StateCase.ScModel;
import Model.Uppaal.UpLocation;
import Model.Uppaal.UpModel;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.Assert;
import org.junit.Test;

/**
 * The variant of a small StateCase machine for one configuration (-pbp) keeps only what the configuration allows.
 */
public class VariantGeneratorTest {

    // A and B (side by side) need Large; C is reached only under Large and is the only way to D and E
    private static final String MACHINE = """
            <SFT>
              <DESCRIPTION><NAME>M</NAME></DESCRIPTION>
              <EVENT><SFTOBJECT><ID>101</ID><NAME>go</NAME></SFTOBJECT></EVENT>
              <STATE><SFTOBJECT><ID>1</ID><NAME>Init</NAME></SFTOBJECT><INITIAL>true</INITIAL></STATE>
              <STATE><SFTOBJECT><ID>2</ID><NAME>A</NAME><COMMENT><![CDATA[<VARIABILITY annotation="Large"/>]]></COMMENT></SFTOBJECT><INITIAL>false</INITIAL></STATE>
              <STATE><SFTOBJECT><ID>3</ID><NAME>B</NAME><COMMENT><![CDATA[<VARIABILITY annotation="Large"/>]]></COMMENT></SFTOBJECT><INITIAL>false</INITIAL></STATE>
              <STATE><SFTOBJECT><ID>4</ID><NAME>C</NAME></SFTOBJECT><INITIAL>false</INITIAL></STATE>
              <STATE><SFTOBJECT><ID>5</ID><NAME>D</NAME></SFTOBJECT><INITIAL>false</INITIAL></STATE>
              <STATE><SFTOBJECT><ID>6</ID><NAME>E</NAME></SFTOBJECT><INITIAL>false</INITIAL></STATE>
              <TRANSITION><SFTOBJECT><ID>11</ID><COMMENT/></SFTOBJECT><STATEIDSOURCE>1</STATEIDSOURCE><STATEIDTARGET>2</STATEIDTARGET><EVENTID>101</EVENTID></TRANSITION>
              <TRANSITION><SFTOBJECT><ID>12</ID><COMMENT/></SFTOBJECT><STATEIDSOURCE>1</STATEIDSOURCE><STATEIDTARGET>3</STATEIDTARGET><EVENTID>101</EVENTID></TRANSITION>
              <TRANSITION><SFTOBJECT><ID>13</ID><COMMENT><![CDATA[<VARIABILITY annotation="Large"/>]]></COMMENT></SFTOBJECT><STATEIDSOURCE>1</STATEIDSOURCE><STATEIDTARGET>4</STATEIDTARGET><EVENTID>101</EVENTID></TRANSITION>
              <TRANSITION><SFTOBJECT><ID>14</ID><COMMENT/></SFTOBJECT><STATEIDSOURCE>4</STATEIDSOURCE><STATEIDTARGET>5</STATEIDTARGET><EVENTID>101</EVENTID></TRANSITION>
              <TRANSITION><SFTOBJECT><ID>15</ID><COMMENT/></SFTOBJECT><STATEIDSOURCE>4</STATEIDSOURCE><STATEIDTARGET>6</STATEIDTARGET><EVENTID>101</EVENTID></TRANSITION>
            </SFT>""";

    /**
     * Only Init should survive. A and B carry Large on the state itself. C is entered only over
     * transition 13, which needs Large. D and E are reachable only through C, so dropping C leaves
     * them unreachable as well.
     */
    @Test
    public void variantDropsEveryLocationItsConfigurationExcludes() throws Exception {
        // JAXB reads MACHINE straight into ScModel, so the test needs no example file on disk.
        ScModel machine = (ScModel) JAXBContext.newInstance(ScModel.class).createUnmarshaller().unmarshal(new StringReader(MACHINE));
        // One configuration map is passed, holding only Large set to false, and the test reads the
        // first variant from the result.
        List<UpModel> variants = new VariantGenerator().createVariantsOfFta(
                new ModelConvScFta().getFtaFromStateCaseModel(Arrays.asList(machine), null),
                Arrays.asList(Collections.singletonMap("Large", false)));

        List<String> names = new ArrayList<>();
        // The machine yields one template, read as get(0). Names are collected in order, so the
        // list assertion also proves that no other location is kept.
        for (UpLocation location : variants.get(0).getTemplates().get(0).getLocations()) {
            names.add(location.getName());
        }
        Assert.assertEquals(Arrays.asList("Init"), names);
        // Each of transitions 11 to 15 has an end at A, B, C, D or E, all of which are dropped, so
        // none may remain.
        Assert.assertTrue(variants.get(0).getTemplates().get(0).getTransitions().isEmpty());
    }
}
