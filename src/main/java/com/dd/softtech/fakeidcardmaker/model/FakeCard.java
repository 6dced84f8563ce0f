/*
 * Immutable pair of a card image reference and display name, read by FakeIDCardAdapter.
 */
package com.dd.softtech.fakeidcardmaker.model;

public class FakeCard
{
    String str_card_name;
    int fakeCardImage;

    /**
     * The image comes first in the arguments, the name second.
     */
    public FakeCard(int fakeCardImage, String str_card_name) {
        this.fakeCardImage = fakeCardImage;
        this.str_card_name = str_card_name;
    }

    public int getFakeCardImage() {
        return fakeCardImage;
    }

    public String getStr_card_name() {
        return str_card_name;
    }
}
