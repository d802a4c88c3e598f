/*
 * Mutable mode and counts of the candidates selection. Changes are made by copying through
 * getBuilder, so the original stays as it was. For example, from a model with 5 recommended,
 * getBuilder().setFilteredCount(3).build() gives a new model with counts 5 and 3 and the same
 * mode.
 */
package co.velrevel.client.shift.details.models;

/**
 * Which candidates list shows (recommended or searched) and how many each holds.
 */
public class SelectionStatusModel {

    public boolean isRecommended = true;
    public int recommendedCount;
    public int filteredCount;

    public Builder getBuilder() {
        Builder builder = new Builder();
        builder.model.isRecommended = isRecommended;
        builder.model.recommendedCount = recommendedCount;
        builder.model.filteredCount = filteredCount;
        return builder;
    }

    public static class Builder {
        private final SelectionStatusModel model = new SelectionStatusModel();

        public Builder setIsRecommended(boolean v) { model.isRecommended = v; return this; }
        public Builder setRecommendedCount(int v) { model.recommendedCount = v; return this; }
        public Builder setFilteredCount(int v) { model.filteredCount = v; return this; }

        /**
         * Returns the builder's own model, so setters called on the builder afterwards change the
         * model already built.
         */
        public SelectionStatusModel build() {
            return model;
        }
    }
}
