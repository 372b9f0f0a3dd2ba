/*
 * Entry point whose main method is empty, so running it does nothing.
 */
package com.android.base.lhr;

public class Test {

    public static void main(String[] args) {
    }


}
