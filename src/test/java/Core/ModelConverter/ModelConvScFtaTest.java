/*
 * Unmarshals a StateCase XML machine with JAXB and converts it to an FTA with ModelConvScFta, then
 * turns that FTA into UPPAAL models with ModelConvFtaTa. The LAMP text covers an edge without a
 * comment, an edge without an action, a reset annotation, and an invariant that mixes a feature
 * with two clock constraints. One test derives a broken variant of it by string replacement.
 */
package Core.ModelConverter;

import Model.Fta.FtaModel;
import Model.Fta.FtaTransition;
import Model.StateCase.ScModel;
import Model.Uppaal.UpModel;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.Assert;
import org.junit.Test;

/**
 * A small StateCase machine through ModelConvScFta, and its FTA through ModelConvFtaTa into a UPPAAL model.
 */
public class ModelConvScFtaTest {

    // Off -> On has no comment; On -> Off has no scx_act; On's invariant holds a feature and two clock constraints
    private static final String LAMP = """
            <SFT>
              <DESCRIPTION><NAME>Lamp</NAME></DESCRIPTION>
              <EVENT><SFTOBJECT><ID>101</ID><NAME>press</NAME></SFTOBJECT></EVENT>
              <STATE><SFTOBJECT><ID>1</ID><NAME>Off</NAME></SFTOBJECT><INITIAL>true</INITIAL></STATE>
              <STATE><SFTOBJECT><ID>2</ID><NAME>On</NAME><COMMENT><![CDATA[<VARIABILITY annotation="Bright"/><TIME annotation="t<=5 && u<10"/>]]></COMMENT></SFTOBJECT><INITIAL>false</INITIAL></STATE>
              <TRANSITION>
                <SFTOBJECT><ID>11</ID><IDENTIFIER>on</IDENTIFIER></SFTOBJECT>
                <STATEIDSOURCE>1</STATEIDSOURCE><STATEIDTARGET>2</STATEIDTARGET><EVENTID>101</EVENTID>
                <scx_act><actid>21</actid></scx_act>
              </TRANSITION>
              <TRANSITION>
                <SFTOBJECT><ID>12</ID><IDENTIFIER>off</IDENTIFIER><COMMENT><![CDATA[<TIME annotation="t:=0"/>]]></COMMENT></SFTOBJECT>
                <STATEIDSOURCE>2</STATEIDSOURCE><STATEIDTARGET>1</STATEIDTARGET><EVENTID>101</EVENTID>
              </TRANSITION>
              <ACTION><CODE><SFTOBJECT><ID>21</ID><IDENTIFIER>lit</IDENTIFIER></SFTOBJECT></CODE></ACTION>
            </SFT>""";

    private static FtaModel fta(String machine) throws Exception {
        // The machine is wrapped in a one-element list because the converter takes a list of
        // machines.
        ScModel lamp = (ScModel) JAXBContext.newInstance(ScModel.class).createUnmarshaller().unmarshal(new StringReader(machine));
        return new ModelConvScFta().getFtaFromStateCaseModel(Arrays.asList(lamp), null);
    }

    @Test
    public void transitionsWithoutCommentOrActionStayInTheFta() throws Exception {
        List<FtaTransition> transitions = fta(LAMP).getFta_systems().get(0).getFtaTransitions();

        Assert.assertEquals(2, transitions.size());
        // The on edge's scx_act id 21 is looked up among the ACTION entries, giving the out action
        // lit; since that edge has no comment, it gets no FCC.
        Assert.assertEquals("lit", transitions.get(0).getOutAction().getName());
        Assert.assertNull(transitions.get(0).getFta_fcc());
        Assert.assertNull(transitions.get(1).getOutAction());
        // The reset annotation t:=0 becomes the reset of clock_t, the same clock_ prefix that the
        // invariant below shows.
        Assert.assertEquals(Arrays.asList("clock_t"), transitions.get(1).getClockResets());
    }

    // a time annotation without its closing "/> stops the conversion instead of losing the transition
    @Test(expected = IllegalArgumentException.class)
    public void transitionThatCannotBeConvertedStopsTheConversion() throws Exception {
        // Replacing the closing "/> with "> breaks only the annotation, and the CDATA text stays
        // well-formed XML, so the error comes from the conversion and not from JAXB.
        fta(LAMP.replace("t:=0\"/>", "t:=0\">"));
    }

    // -ta declares no features, so the invariant leaves them out; family-based declares them and keeps them
    @Test
    public void invariantKeepsEveryClockConstraintAndOnlyDeclaredFeatures() throws Exception {
        ModelConvFtaTa mc = new ModelConvFtaTa();
        UpModel plain = mc.createSingleUpModelFromFta(fta(LAMP), null, null);
        UpModel family = mc.createSingleUpModelFromFta(fta(LAMP), true, Collections.singletonMap("Bright", true));

        // Location index 1 is On. t<=5 && u<10 gets the clock_ prefix and loses its spaces, and
        // the Bright feature appears only in the family form, as && _Bright.
        Assert.assertEquals("clock_t<=5&&clock_u<10",
                plain.getTemplates().get(0).getLocations().get(1).getLabel().get(0).getContent());
        Assert.assertEquals("clock_t<=5&&clock_u<10 && _Bright",
                family.getTemplates().get(0).getLocations().get(1).getLabel().get(0).getContent());
    }
}
