/*
 * Describes one feature by its ID, name, optional and mandatory flags, and a list of relations to
 * other features. The relation list starts empty and grows through addFeatureRelation, which
 * appends to whichever list is current.
 */
package Model.Fta;

import java.util.ArrayList;
import java.util.List;

public class FtaFeature {
    private int ID;
    private String name;
    private List<FtaFeatureRelation> featureRelations = new ArrayList<>();
    /**
     * Boxed Boolean, so isOptional and isMandatory return null until set, and unboxing that null
     * into a boolean throws NullPointerException.
     */
    private Boolean isOptional;
    private Boolean isMandatory;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FtaFeatureRelation> getFeatureRelations() {
        return featureRelations;
    }

    public void setFeatureRelations(List<FtaFeatureRelation> featureRelations) {
        this.featureRelations = featureRelations;
    }

    public Boolean isOptional() {
        return isOptional;
    }

    public void setIsOptional(Boolean optional) {
        isOptional = optional;
    }

    public Boolean isMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(Boolean mandatory) {
        isMandatory = mandatory;
    }

    /**
     * Appends with no duplicate check, and throws NullPointerException if setFeatureRelations was
     * given null.
     */
    public void addFeatureRelation(FtaFeatureRelation fta_featureRelation)
    {
        featureRelations.add(fta_featureRelation);
    }
}
