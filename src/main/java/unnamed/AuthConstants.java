/*
 * Shared string constants for auth parameter names and signing keys, each produced by
 * StringDecoder.decode. Interface fields are implicitly public static final. Because decode
 * results are not compile-time constants, each nested interface runs its decode calls when that
 * interface is first initialized, independently of the outer interface.
 */
package unnamed;

public interface AuthConstants {

    /**
     * These two are decoded when AuthConstants itself is initialized; using a nested interface's
     * field does not trigger them.
     */
    String authKeyRoot = StringDecoder.decode(new byte[]{}, new byte[]{});

    String authKeySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds a single sign key value, decoded on first use of SignKeys.
     */
    interface SignKeys {
        String signKeyValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Twenty-seven parameter names numbered in declaration order; reading any one of them
     * initializes the whole interface, so all twenty-seven decode calls run together.
     */
    interface AuthParamKeys {
        String paramNameOne = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameThree = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameFour = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameFive = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameSix = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameSeven = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameEight = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameNine = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameTen = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameEleven = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameTwelve = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameThirteen = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameFourteen = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameFifteen = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameSixteen = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameSeventeen = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameEighteen = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameNineteen = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameTwenty = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameTwentyOne = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameTwentyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameTwentyThree = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameTwentyFour = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameTwentyFive = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameTwentySix = StringDecoder.decode(new byte[]{}, new byte[]{});

        String paramNameTwentySeven = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
