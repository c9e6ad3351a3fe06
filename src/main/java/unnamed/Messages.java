/*
 * Holds groups of String constants, each set at initialization to the value StringDecoder.decode
 * returns for two byte arrays. Messages has three top-level fields. Each nested interface groups
 * more fields, often with one deeper details interface. Every field is implicitly public, static
 * and final. Because each initializer is a method call rather than a constant expression, no value
 * is inlined into callers. Java initializes the outer interface and each nested interface
 * separately, so each runs its decode calls only when one of its own fields is first read.
 */
package unnamed;

/**
 * Encoded string constants, decoded when each interface is initialized.
 */
public interface Messages {

    /**
     * Initializers within one interface run in textual order, so these three decode calls happen
     * together the first time any Messages field is read. If decode throws, the read fails with
     * ExceptionInInitializerError, and later reads of any Messages field fail with
     * NoClassDefFoundError.
     */
    String firstMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

    String secondMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

    String thirdMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Reading Messages.firstMessage does not initialize ErrorMessages, and reading a field here
     * does not initialize ErrorDetails. Each level runs its decode calls only on the first read of
     * one of its own fields.
     */
    interface ErrorMessages {

        /**
         * This field has the same simple name as Messages.firstMessage but is a separate field.
         * Inside ErrorMessages an unqualified firstMessage means this one, so code elsewhere
         * should write Messages.ErrorMessages.firstMessage.
         */
        String firstMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Detail fields are reached through both enclosing names, for example
         * Messages.ErrorMessages.ErrorDetails.secondMessage. The same group-then-details shape
         * repeats for the log, UI, dialog, status, network and storage groups.
         */
        interface ErrorDetails {

            String firstMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String secondMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * LogMessages and LogDetails initialize independently, so reading LogDetails.thirdMessage runs
     * its three decode calls but not the one for LogMessages.firstMessage.
     */
    interface LogMessages {

        String firstMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface LogDetails {

            String firstMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String secondMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String thirdMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface UiMessages {

        String firstMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface UiDetails {

            String firstMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String secondMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String thirdMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * DialogDetails holds eight fields, spelled firstMessage through eighthMessage, and all eight
     * decode calls run on the first read of any one of them.
     */
    interface DialogMessages {

        String firstMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface DialogDetails {

            String firstMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String secondMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String thirdMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String fourthMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String fifthMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String sixthMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String seventhMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String eighthMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * StatusDetails has a single field, so its initialization costs exactly one decode call.
     */
    interface StatusMessages {

        String firstMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface StatusDetails {

            String firstMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface NetworkMessages {

        String firstMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * NetworkDetails holds 54 fields. Its first access therefore runs 54 decode calls at once,
         * more than the 34 in all the other interfaces here combined.
         */
        interface NetworkDetails {

            String firstMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String secondMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String thirdMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String fourthMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String fifthMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String sixthMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String seventhMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String eighthMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            /**
             * From this field on, names change from spelled ordinals to numbers, so message9
             * directly follows eighthMessage. Code that builds field names, for example through
             * reflection, must handle both styles.
             */
            String message9 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message10 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message11 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message12 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message13 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message14 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message15 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message16 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message17 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message18 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message19 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message20 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message21 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message22 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message23 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message24 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message25 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message26 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message27 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message28 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message29 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message30 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message31 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message32 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message33 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message34 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message35 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message36 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message37 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message38 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message39 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message40 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message41 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message42 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message43 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message44 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message45 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message46 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message47 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message48 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message49 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message50 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message51 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message52 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String message53 = StringDecoder.decode(new byte[]{}, new byte[]{});

            /**
             * message54 is the last field, so the numbered names run from message9 to message54
             * with no gaps.
             */
            String message54 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * StorageMessages.firstMessage and the four StorageDetails fields initialize independently, as
     * in the other groups.
     */
    interface StorageMessages {

        String firstMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface StorageDetails {

            String firstMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String secondMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String thirdMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            String fourthMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * SettingsMessages is the only nested group without a details interface, and its three fields
     * initialize together in textual order on first access.
     */
    interface SettingsMessages {

        String firstMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

        String secondMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Because this value comes from a method call, it is not a compile-time constant. It
         * cannot serve as a switch case label or an annotation element value, and every field
         * added here adds another decode call to this interface's initialization.
         */
        String thirdMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
