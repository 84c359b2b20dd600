/*
 * Records a relation to one feature: an ID, the related feature and a free-text Relation that this
 * class does not check.
 */
package Model.Fta;

public class FtaFeatureRelation {
    private int ID;
    /**
     * Null until setFta_feature is called.
     */
    private FtaFeature fta_feature;
    private String Relation;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public FtaFeature getFta_feature() {
        return fta_feature;
    }

    public void setFta_feature(FtaFeature fta_feature) {
        this.fta_feature = fta_feature;
    }

    public String getRelation() {
        return Relation;
    }

    public void setRelation(String relation) {
        Relation = relation;
    }
}
