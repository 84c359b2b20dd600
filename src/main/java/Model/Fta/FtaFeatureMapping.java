/*
 * Pairs one feature with a Boolean status.
 */
package Model.Fta;

public class FtaFeatureMapping {
    private FtaFeature fta_feature;
    /**
     * Boxed, so getStatus returns null until setStatus is called.
     */
    private Boolean status;

    public FtaFeature getFta_feature() {
        return fta_feature;
    }

    public void setFta_feature(FtaFeature fta_feature) {
        this.fta_feature = fta_feature;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
