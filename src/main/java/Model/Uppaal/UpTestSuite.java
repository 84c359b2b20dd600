/*
 * Collects the UPPAAL traces of a test suite on top of the shared TestSuite type. Because
 * @XmlRootElement has no name, JAXB derives the root element name from the class name, giving
 * upTestSuite.
 */
package Model.Uppaal;

import Model.Shared.TestSuite;
import Model.Uppaal.Trace.UpTrace;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Implementation of a TestSuite for UPPAAL.
 *
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class UpTestSuite extends TestSuite
{
    //all UPPAAL traces in a testSuite
    @XmlElement(name = "UpTrace")
    List<UpTrace> UpTraces;

    /**
     * Each trace is written as an UpTrace element. That element name overrides the trace root name
     * that UpTrace declares for itself.
     */
    public List<UpTrace> getUpTraces()
    {
        return UpTraces;
    }

    public void setUpTraces(List<UpTrace> upTraces)
    {
        UpTraces = upTraces;
    }
}
