/*
 * Holds either an ad identifier or a text payload: each factory sets exactly one of them, and a
 * public label field is left unset by both factories. Equality first compares identifiers when
 * both sides have one, then payload texts, then falls back to comparing both fields together.
 * hashCode hashes the payload and identifier objects, and toString picks its format by which field
 * is set.
 */
package unnamed;

import java.util.Objects;

public class Union {

    public String label;

    public AdData2 identifier;

    public Payload payload;

    /**
     * Private so new instances come only from the two factories.
     */
    private Union() {}

    public static Union ofIdentifier(AdData2 identifier) {
        Union union = new Union();
        union.identifier = identifier;
        return union;
    }

    public static Union ofPayload(Payload payload) {
        Union union = new Union();
        union.payload = payload;
        return union;
    }

    public boolean hasPayload() {
        return this.payload != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Union union2 = (Union)obj;
        if (hasIdentifier() && union2.hasIdentifier()) {
            return Objects.equals(identifier, union2.identifier);
        }
        if (hasPayload() && union2.hasPayload() && Objects.equals(payload.text, union2.payload.text)) {
            return true;
        }
        // Always true by this point because of the class check above; Payload defines no equals,
        // so payloads match here only when they are the same object.
        if (obj != null && getClass() == obj.getClass()) {
            Union union = (Union) obj;
            return Objects.equals(payload, union.payload) && Objects.equals(identifier, union.identifier);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(payload, identifier);
    }

    public boolean hasIdentifier() {
        return this.identifier != null;
    }

    public static class Payload {
        public String text;
    }

    @Override
    public String toString() {
        // When neither field is set, the last branch prints null for both the payload and the
        // identifier.
        if (hasIdentifier()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + identifier.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + identifier.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (hasPayload()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.text + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + payload + StringDecoder.decode(new byte[]{}, new byte[]{}) + identifier + "}";
        }
    }

}
