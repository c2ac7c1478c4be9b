package com.zaldavik.holiapp.utils;

import java.util.Random;

public class ArrayUtils {

    /**
     * Shuffles the array in place (Fisher-Yates) and returns it.
     */
    public static int[] shuffleArray(int[] array) {
        Random random = new Random();
        for (int i = array.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int swap = array[i];
            array[i] = array[j];
            array[j] = swap;
        }
        return array;
    }
}
