/*
 * Twelve int constants, each equal to the number in its name: 1 through 10, 14 and 17.
 */
package unnamed;

public interface ValueConstants {
    int VALUE_14 = 14;
    int VALUE_6 = 6;
    int VALUE_1 = 1;
    int VALUE_17 = 17;
    int VALUE_10 = 10;
    int VALUE_5 = 5;
    int VALUE_9 = 9;
    int VALUE_8 = 8;
    int VALUE_3 = 3;
    int VALUE_7 = 7;
    int VALUE_4 = 4;
    int VALUE_2 = 2;
}
