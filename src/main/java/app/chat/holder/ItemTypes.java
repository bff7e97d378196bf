/*
 * Integer view type codes; each value equals the number in its name and no two are equal, so each
 * can key its own switch case.
 */
package app.chat.holder;

// Item view type constants.
public interface ItemTypes {

    int VIEW_TYPE_1 = 1;
    int VIEW_TYPE_2 = 2;
    int VIEW_TYPE_3 = 3;
    int VIEW_TYPE_4 = 4;
    int VIEW_TYPE_5 = 5;
    int VIEW_TYPE_7 = 7;
    int VIEW_TYPE_8 = 8;
    int VIEW_TYPE_9 = 9;
    int VIEW_TYPE_10 = 10;
    int VIEW_TYPE_100 = 100;
    int VIEW_TYPE_11 = 11;
    int VIEW_TYPE_14 = 14;
    int VIEW_TYPE_13 = 13;
    int VIEW_TYPE_15 = 15;
    int VIEW_TYPE_102 = 102;
    int VIEW_TYPE_16 = 16;
    int VIEW_TYPE_17 = 17;
    int VIEW_TYPE_24 = 24;


    int VIEW_TYPE_111 = 111;
}
