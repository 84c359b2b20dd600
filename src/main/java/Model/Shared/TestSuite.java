/*
 * Carries the result of one test-generation run, binding it to XML through JAXB. The suite holds
 * the generated traces, the method used, counts of test goals, failed goals and variants, the
 * failed locations, the feature configurations and a reuse flag.
 */
package Model.Shared;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * FIELD access makes JAXB read and write the fields directly, so the getters and setters play no
 * part in the XML mapping.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class TestSuite {

    /**
     * Each Trace in the list is written as its own repeated traces element, and unmarshalling
     * collects those elements back into the list.
     */
    @XmlElement(name="traces")
    private List<Trace> Traces;

    @XmlElement(name="method")
    private String Method;

    /**
     * The goal counts are primitive ints, so an element missing from the XML leaves them at 0
     * instead of null.
     */
    @XmlElement(name="testGoals")
    private int CountTestGoals;

    @XmlElement(name="failedTestGoals")
    private int CountFailedTestGoals;

    /**
     * This field is package-private, but FIELD access still maps it, so it appears as repeated
     * failedLocation elements.
     */
    @XmlElement(name="failedLocation")
    List<String> FailedLocations;

    @XmlElement(name="countVariants")
    private int CountVariants;

    /**
     * Each configuration is kept as a plain string, one featureConfigurations element per entry.
     */
    @XmlElement(name="featureConfigurations")
    private List<String> featureConfigurations;

    /**
     * A missing reuse element unmarshals as false, the default for a primitive boolean.
     */
    @XmlElement(name="reuse")
    private boolean Reuse;

    public List<String> getFailedLocations() {
        return FailedLocations;
    }

    public void setFailedLocations(List<String> failedLocations) {
        FailedLocations = failedLocations;
    }

    public String getMethod() {
        return Method;
    }

    public void setMethod(String method) {
        Method = method;
    }

    public int getCountTestGoals() {
        return CountTestGoals;
    }

    public void setCountTestGoals(int countTestGoals) {
        CountTestGoals = countTestGoals;
    }

    public int getCountFailedTestGoals() {
        return CountFailedTestGoals;
    }

    public void setCountFailedTestGoals(int countFailedTestGoals) {
        CountFailedTestGoals = countFailedTestGoals;
    }

    public List<Trace> getTraces() {
        return Traces;
    }

    public void setTraces(List<Trace> traces) {
        Traces = traces;
    }

    public int getCountVariants() {
        return CountVariants;
    }

    public void setCountVariants(int countVariants) {
        CountVariants = countVariants;
    }

    public List<String> getFeatureConfigurations() {
        return featureConfigurations;
    }

    public void setFeatureConfigurations(List<String> featureConfigurations) {
        this.featureConfigurations = featureConfigurations;
    }

    public boolean isReuse() {
        return Reuse;
    }

    public void setReuse(boolean reuse) {
        Reuse = reuse;
    }
}
