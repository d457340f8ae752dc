/*
 * Maps a JSON search reply for Gson. The top level holds a status string and a list of
 * predictions. Each prediction holds its text, identifiers, integer offset and length pairs, a
 * structured split into main and secondary text, its terms and its type strings. The nested
 * classes are plain holders with getters and setters, and nothing here validates or links them, so
 * any list or object may be null when its key is absent. Callers read the tree through the getters
 * after Gson has filled it.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchPlaceResponse {

    /**
     * Both fields start at 0, and Gson builds the object through the implicit no-argument
     * constructor. A missing key therefore leaves 0, while an explicit JSON null sets null: for
     * {"offset":4}, getLength gives 0 and getOffset gives 4.
     */
    public static final class MatchedSubstring {
        @Nullable
        @Expose
        @SerializedName("length")
        private Integer length = 0;
        @Nullable
        @Expose
        @SerializedName("offset")
        private Integer offset = 0;

        @Nullable
        public final Integer getLength() {
            return this.length;
        }

        public final void setLength(@Nullable Integer length) {
            this.length = length;
        }

        @Nullable
        public final Integer getOffset() {
            return this.offset;
        }

        public final void setOffset(@Nullable Integer offset) {
            this.offset = offset;
        }
    }

    public static final class MainTextMatchedSubstring {
        @Nullable
        @SerializedName("length")
        private Integer length = 0;
        @Nullable
        @SerializedName("offset")
        private Integer offset = 0;

        @Nullable
        public final Integer getLength() {
            return this.length;
        }

        public final void setLength(@Nullable Integer length) {
            this.length = length;
        }

        @Nullable
        public final Integer getOffset() {
            return this.offset;
        }

        public final void setOffset(@Nullable Integer offset) {
            this.offset = offset;
        }
    }

    public static final class StructuredFormatting {
        @Nullable
        @SerializedName("main_text")
        private String mainText;
        @Nullable
        @SerializedName("main_text_matched_substrings")
        private ArrayList<MainTextMatchedSubstring> mainTextMatchedSubstrings;
        @Nullable
        @SerializedName("secondary_text")
        private String secondaryText;

        @Nullable
        public final String getMainText() {
            return this.mainText;
        }

        public final void setMainText(@Nullable String mainText) {
            this.mainText = mainText;
        }

        public final void setMainTextMatchedSubstrings(@Nullable ArrayList<MainTextMatchedSubstring> mainTextMatchedSubstrings) {
            this.mainTextMatchedSubstrings = mainTextMatchedSubstrings;
        }

        @Nullable
        public final ArrayList<MainTextMatchedSubstring> getMainTextMatchedSubstrings() {
            return this.mainTextMatchedSubstrings;
        }

        public final void setSecondaryText(@Nullable String secondaryText) {
            this.secondaryText = secondaryText;
        }

        @Nullable
        public final String getSecondaryText() {
            return this.secondaryText;
        }
    }

    /**
     * One term of a prediction: when its key is absent from the JSON, value stays null and offset
     * stays 0.
     */
    public static final class Term {
        @Nullable
        @SerializedName("value")
        private String value;
        @Nullable
        @SerializedName("offset")
        private Integer offset = 0;

        @Nullable
        public final Integer getOffset() {
            return this.offset;
        }

        public final void setOffset(@Nullable Integer offset) {
            this.offset = offset;
        }

        public final void setValue(@Nullable String value) {
            this.value = value;
        }

        @Nullable
        public final String getValue() {
            return this.value;
        }
    }

    public static final class Predictions {
        @Nullable
        @Expose
        @SerializedName("description")
        private String description;
        @Nullable
        @Expose
        @SerializedName("id")
        private String id;
        @Nullable
        @Expose
        @SerializedName("matched_substrings")
        private ArrayList<MatchedSubstring> matchedSubstrings;
        @Nullable
        @Expose
        @SerializedName("place_id")
        private String placeId;
        @Nullable
        @Expose
        @SerializedName("reference")
        private String reference;
        @Nullable
        @Expose
        @SerializedName("structured_formatting")
        private StructuredFormatting structuredFormatting;
        @Nullable
        @Expose
        @SerializedName("terms")
        private ArrayList<Term> terms;
        @Nullable
        @Expose
        @SerializedName("types")
        private ArrayList<String> types;

        @Nullable
        public final String getDescription() {
            return this.description;
        }

        public final void setStructuredFormatting(@Nullable StructuredFormatting structuredFormatting) {
            this.structuredFormatting = structuredFormatting;
        }

        public final void setDescription(@Nullable String description) {
            this.description = description;
        }

        public final void setMatchedSubstrings(@Nullable ArrayList<MatchedSubstring> matchedSubstrings) {
            this.matchedSubstrings = matchedSubstrings;
        }

        @Nullable
        public final String getId() {
            return this.id;
        }

        public final void setId(@Nullable String id) {
            this.id = id;
        }

        public final void setTerms(@Nullable ArrayList<Term> terms) {
            this.terms = terms;
        }

        @Nullable
        public final ArrayList<MatchedSubstring> getMatchedSubstrings() {
            return this.matchedSubstrings;
        }

        public final void setPlaceId(@Nullable String placeId) {
            this.placeId = placeId;
        }

        public final void setTypes(@Nullable ArrayList<String> types) {
            this.types = types;
        }

        @Nullable
        public final String getPlaceId() {
            return this.placeId;
        }

        public final void setReference(@Nullable String reference) {
            this.reference = reference;
        }

        @Nullable
        public final String getReference() {
            return this.reference;
        }

        @Nullable
        public final StructuredFormatting getStructuredFormatting() {
            return this.structuredFormatting;
        }

        @Nullable
        public final ArrayList<Term> getTerms() {
            return this.terms;
        }

        @Nullable
        public final ArrayList<String> getTypes() {
            return this.types;
        }

        /**
         * Labels each field with its JSON key name. Lists print through ArrayList.toString, which
         * calls each element's toString. MatchedSubstring, Term and StructuredFormatting do not
         * override toString, so they show the default Object form.
         */
        @NotNull
        public String toString() {
            return "Predictions(description=" + this.description + ", id=" + this.id + ", matched_substrings=" + this.matchedSubstrings + ", place_id=" + this.placeId + ", reference=" + this.reference + ", structured_formatting=" + this.structuredFormatting + ", terms=" + this.terms + ", types=" + this.types + ")";
        }
    }

    /**
     * Null when the reply has no predictions key, whereas an empty JSON array gives an empty list,
     * so callers must handle both cases.
     */
    @Nullable
    @Expose
    @SerializedName("predictions")
    private ArrayList<Predictions> predictions;
    /**
     * Kept as the raw string from the reply; nothing here compares or maps it.
     */
    @Nullable
    @Expose
    @SerializedName("status")
    private String status;

    @Nullable
    public final ArrayList<Predictions> getPredictions() {
        return this.predictions;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    public final void setPredictions(@Nullable ArrayList<Predictions> predictions) {
        this.predictions = predictions;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    /**
     * Each Predictions element prints through its own toString, so the whole tree appears except
     * the nested objects that lack one.
     */
    @NotNull
    public String toString() {
        return "SearchPlaceResponse(predictions=" + this.predictions + ", status=" + this.status + ")";
    }
}
