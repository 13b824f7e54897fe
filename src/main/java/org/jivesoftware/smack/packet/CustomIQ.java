/*
 * IQ packet that carries a share-type string and a custom Type tag starting at INIT, and returns
 * null instead of child element XML; its nested Type turns the text "share" into the SHARE
 * constant.
 */
package org.jivesoftware.smack.packet;

public class CustomIQ extends IQ {

    public String shareType;

    /**
     * Holds INIT until code assigns another tag.
     */
    public Type customType = Type.INIT;

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    @Override
    public String getChildElementXML() {
        return null;
    }


    /**
     * Represents IQ type.
     */
    public static class Type {

        private String value;

        public static CustomIQ.Type fromString(String value) {
            if (value == null) {
                return null;
            }
            // Lowercasing makes matching ignore case, so "Share" yields SHARE; any other text
            // yields null, so INIT is never returned here.
            value = value.toLowerCase();
            if (SHARE.toString().equals(value)) {
                return SHARE;
            } else {
                return null;
            }
        }

        private Type(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

        public static final Type INIT = new Type("");
        public static final Type SHARE = new Type("share");
    }

}
