/*
 * Holds a fixed, ordered array of greeting texts, built once per instance and handed out whole by
 * getMessages. Multi-line entries use embedded \n characters, often followed by leading spaces
 * that stay in the text as written.
 */
package com.zaldavik.holiapp.data_class;

public class MessagesHoli {

    String messages[] = new String[]{
            "I wish a Happy Holi to you!",
            "Happy Holi!! I wish you were here this Holi.",
            "Feeling lonely without u. I wish I could celebrate this holi with you, Happy Holi. Enjoy yourself. Miss u.",
            "Very Happy and Colourful Holi to U and Ur Family. I wish that this year will bring every moment with happiness.",
            "Happy Holi to all. Enjoy the colours of real life.",
            "Rang lekar khelte gulal, lekar khelte Radha sang Holi Nand lal khelte...Bolo tara rara Happy Holi!!",
            "Bright colors, water balloons, lavish gujiyas and melodious songs are the ingredients of perfect Holi. Wish you a very happy and wonderful Holi.",
            "May God gift you all the colors of life, colors of joy, colors of happiness, colors of friendship, colors of love and all other colors you want to paint in your life. Happy Holi.",
            "If wishes come in rainbow colors then I would send the brightest one to say Happy Holi.",
            "Best wishes to you for a Holi filled with sweet moments and memories to cherish for long, Happy Holi!",
            "Pichkari ki Dhar,\n" +
                    "    Gulal ki bauchar,\n" +
                    "    Apno ka pyar,\n" +
                    "    Yahi hai yaaron holi ka tyohar.",
            "Red 4 prosperity.\n" +
                    "            Green 4 happiness,\n" +
                    "    blue 4 longitivity,\n" +
                    "    orange 4 progress,\n" +
                    "    pink 4 friendship.\n" +
                    "    May u be blessed with all shades of Holi.",

            "Knock! Knock! Its me with a splash of colours to wish you & your family Holi",
            "Red, blue, orange, yellow, white, pink, a all colours. Have colourful hoLi",
            "Wishing you the many joys of colours.",
            "Dear friend, May this festivity of holi bring into your life, vibrant colours of happiness",
            "Have a superb fun of Rang Birangli colours…! Happy HOLI…",
            "Let’s change your face colour with hopi colours.. Have a happy Colourful hoLi.",
            "If wishes come in rainbow colors\n"
                    + "    then I would send\n"
                    + "    the brightest one to say\n    Happy Holi.\n",
            "Aapne dil ka haal batana chod diya,"
                    + " humne bhi gehrai mein jaana chod diya.",
            "Areyy yeh kia ?\n    Holi se pehle hi aapne nahana chod diya!!",
            "Enjoy the festival of Holi with lot of fun.",
            "I may not put colors on your face on this colorful festival\n"
                    + "    but I am praying to God to add more colors to your beautiful life.",
            "May God paint the canvas of your life with the most vibrant colours\n"
                    + "    and sparkle joy at every step of your beautiful life.",
            "Holi is a time to reach out with the colors of joy. It is the time to love and forgive.",
            "Festivals are founders of life and the Holi is the best exponent of it.\n    So Enjoy the festival of colours with water.\n    Happy Holi!",

            "Bright colors,\n"
                    + "    water balloons,\n    Wish you a very happy and wonderful Holi.",
            "Pichkari ki Dhar,\n"
                    + "    Gulal ki buchar,\n"
                    + "    Apno ka pyar,\n"
                    + "    Yahi hai yaaron holi ka tahwar.\n"
                    + "    Happy Holi!!!!",
            "Rango main ghuli ladki kya laal gulabi hai.\n"
                    + "    Jo dekhta hai kahta hai kya maal gulabi hai.\n"
                    + "    Pichly baras tune jo bhigoya tha holi mein.\n"
                    + "    Ab tak nishani ka woh rumaal gulabi hai.",
            "Celebrating the colors of our beautiful relationship\n"
                    + "    I wish you & your family\n"
                    + "    Have a colourful holi!\n",
            "Tyohaar ye rang ka, Tyohaar ye bhang ka,\n"
                    + "    Masti Main mast ho jao aaj, HOLI hai aayi-aayi holi",
            "Dear friends may this festival\n"
                    + "    Of holi bring into your life,\n"
                    + "    Vibrant color of happiness.\n            \"Happy Holi\"",
            "One day to go...\n"
                    + "    Holi aane mein...\n"
                    + "    happy bath anniversary\n"
                    + "            and\n    HAPPY HOLI to U...",
            "Pyar ke rang se bharo pichkari,\n"
                    + "    sneh ke rang do duniya sari,\n"
                    + "    ye rang na jane koi jaat na koi boli,\n"
                    + "    aapko mubarak ho aapno ki holi.",

            "All the best to you for a Holi loaded with sweet memories and perfect minutes to love for long.",
            "Let the colors of Holi blend vibrant tones of Joy & endowments throughout your life.",
            "Might this celebration of colors bring a grin to your lips, a twinkle in your eyes, and a cheer in your voice. Longing you an euphoric Holi.",
            "I’m trusting that your life will be loaded with diverse colours of satisfaction and fun.",
            "Sweetheart, you bought colours in my life. Thank you for being always with me. Wishing you a colourful Holi.\u00a0",
            "Different People\n"
                    + "    Different Colour\n"
                    + "    One Celebration\n"
                    + "    Wishing you a Happy & Colourful HOLI",
            "Happy Holi !! Enjoy every colour of Holi and u will get every happiness u desire.",
            "Enjoy the festival of Holi with lot of fun.\u00a0",
            "I have mixed my love and wishes for you in the colors I'll throw on you. Happy Holi!",
            "May you get sprayed with every possible hue this Holi.",
            "Wishing you a Holi dipped in the colors of love, happiness, harmony and trust.",
            "Loads of wishes for Holi from my family to yours.",
            "May your Holi fill your life with the sweet memories and lots of fun!",


            "H - Happiness\n"
                    + "    O - Opulence\n"
                    + "    L - Love\n"
                    + "    I – Integrity\n"
                    + "    Now that you know the meaning, let me wish you a happy Holi!",

            "Wish the colors of Holi paint your life with brightness and wipe out all that is sad and dull.",
            "Come, make a promise that this Holi we'll spray the world with the color of love.",
            "Colors are brightening up the scene, the water sprinkling up high, the holi is almost here… so, enjoy!! Happy Holi ! …….holi wishes",
            "Sher kabhi chupkar shikar nahi karte\n"
                    + "bujdil kabhi khulkar var nahi karte\n"
                    + "aur ham wo h jo HAPPY HOLI kahne k liye holi ka intar nahi karte",
            "Hum Aap k dil me rahte hain,\n"
                    + "Isliye Aap ki khabar rakhate hain.\n"
                    + "Koi Humse pahle Wish na kar de Aapko,\n"
                    + "Isliye\n"
                    + "4 din pahle hi\n"
                    + "” HAPPY HOLI ”\n"
                    + "kahte hain",
            "Red,\n"
                    + "Blue,\n"
                    + "Orange,\n"
                    + "Green,\n"
                    + "Yellow,\n"
                    + "White,\n"
                    + "Pink All Colours Are Dying To Touch Your Face.\n"
                    + "Wishing You Happy Holi. 2017",
            "Har ang Holi! Har rang Holi! Har umang Holi! Happy Holi!",
            "Every day needs to be colorful, but seldom it is. So, stock yourself for a whole year! Happy Holi!",
            "Let it go, just color it red and yellow and green and purple. Life is letting it go and playing Holi!",
            "May your life be filled with happiness and may you be successful in whatever you do. Wishing you a very happy Holi.",
            "Just like a red rose that fills the world with beauty & fragrance. You have made my life so beautiful by being in it.",

            "On Holi, the festival of colors & joy I wanna say thank you for all the love & smiles you've brought to my life. Happy Holi",
            "I wish you to have a colorful and joy able holi... May the color of happiness fulfill your life's Journey throughout the Life. Happy Holi!",
            "Best Wishes to you for a Holi filled with sweet memories and moments to have it for very Long. Happy Holi!",
            "May the shines of this Holi brighten your path towards progress and continued success. Happy Holi!"
    };

    /**
     * Returns the field itself rather than a copy, so a caller that writes into the array changes
     * what later callers on this instance see. Each new MessagesHoli builds its own array.
     */
    public String[] getMessages() {
        return messages;
    }


}
