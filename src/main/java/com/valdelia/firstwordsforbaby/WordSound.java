/*
 * Builds the entries of a word list: each WordSound pairs a word with a resource id and a category
 * number, and its constructor asks one of MainActivity's static sound pools to load the audio clip
 * for that word. addWord creates an entry and appends it to the static MainActivity list for its
 * category, so one category number from 1 to 11 picks both the pool and the list. The pools must
 * already exist on MainActivity before any entry is built, because the constructor calls load on
 * them directly. Each entry keeps the id that load returns, and that id only has meaning with the
 * pool it came from.
 */
package com.valdelia.firstwordsforbaby;

import android.content.Context;

public class WordSound {

    /**
     * The word text the entry was built with; the constructor also compares it against the string
     * resources to choose a clip.
     */
    public String word;
    /**
     * Resource id supplied by the caller and stored unchanged; it plays no part in choosing the
     * sound.
     */
    int imageId;
    /**
     * Category number that selects both the sound pool in the constructor and the item list in
     * addWord; only 1 to 11 are handled, and any other value leaves the entry without a sound.
     */
    int category;
    /**
     * Id returned by the category's SoundPool.load call, valid only within that pool. load returns
     * at once while decoding goes on in the background, so a nonzero id does not mean the clip is
     * ready yet. The pajamas string appears under both category 2 and 5, so the two entries get
     * ids from different pools.
     */
    int soundId;

    // Loads the word's sound into the sound pool of its category; soundId stays 0 when nothing matches.
    public WordSound(String word, int imageId, int category, Context C) {
        // The fields are set before any lookup, so the entry holds its word, resource id and
        // category even when no clip is found.
        this.word = word;
        this.imageId = imageId;
        this.category = category;


        // The eleven category blocks are separate if statements, not an else chain, but category
        // does not change, so at most one of them runs. Within a block each branch tests word with
        // == against a freshly fetched string resource. The first branch that holds calls load on
        // that category's pool with priority 1 and stores the result.
        if (category == 1){
            // Category 1 loads into petSoundPool. Each condition makes its own
            // getResources().getString call, so a word that reaches the last branch, hamster,
            // costs nine lookups before its one load.
            if (word == C.getResources().getString(R.string.cat)) soundId = MainActivity.petSoundPool.load(C, R.raw.cat, 1);
            else if (word == C.getResources().getString(R.string.dog)) soundId = MainActivity.petSoundPool.load(C, R.raw.dog, 1);
            else if (word == C.getResources().getString(R.string.goldfish)) soundId = MainActivity.petSoundPool.load(C, R.raw.goldfish, 1);
            else if (word == C.getResources().getString(R.string.kitten)) soundId = MainActivity.petSoundPool.load(C, R.raw.kitten, 1);
            else if (word == C.getResources().getString(R.string.parrot)) soundId = MainActivity.petSoundPool.load(C, R.raw.parrot, 1);
            else if (word == C.getResources().getString(R.string.puppy)) soundId = MainActivity.petSoundPool.load(C, R.raw.puppy, 1);
            else if (word == C.getResources().getString(R.string.rabbit)) soundId = MainActivity.petSoundPool.load(C, R.raw.rabbit, 1);
            else if (word == C.getResources().getString(R.string.turtle)) soundId = MainActivity.petSoundPool.load(C, R.raw.turtle, 1);
            else if (word == C.getResources().getString(R.string.hamster)) soundId = MainActivity.petSoundPool.load(C, R.raw.hamster, 1);
        }

        // Category 2 uses bedroomSoundPool. Here string and raw names differ: tosleep loads the
        // sleeping clip and the wardrope string loads the wardrobe clip, so a new word needs both
        // names checked.
        if (category == 2){
            if (word == C.getResources().getString(R.string.book)) soundId = MainActivity.bedroomSoundPool.load(C, R.raw.book, 1);
            else if (word == C.getResources().getString(R.string.crib)) soundId = MainActivity.bedroomSoundPool.load(C, R.raw.crib, 1);
            else if (word == C.getResources().getString(R.string.lamp)) soundId = MainActivity.bedroomSoundPool.load(C, R.raw.lamp, 1);
            else if (word == C.getResources().getString(R.string.pajamas)) soundId = MainActivity.bedroomSoundPool.load(C, R.raw.pajamas, 1);
            else if (word == C.getResources().getString(R.string.pillow)) soundId = MainActivity.bedroomSoundPool.load(C, R.raw.pillow, 1);
            else if (word == C.getResources().getString(R.string.teddy)) soundId = MainActivity.bedroomSoundPool.load(C, R.raw.teddy, 1);
            else if (word == C.getResources().getString(R.string.tosleep)) soundId = MainActivity.bedroomSoundPool.load(C, R.raw.sleeping, 1);
            else if (word == C.getResources().getString(R.string.slipper)) soundId = MainActivity.bedroomSoundPool.load(C, R.raw.slipper, 1);
            else if (word == C.getResources().getString(R.string.clock)) soundId = MainActivity.bedroomSoundPool.load(C, R.raw.clock, 1);
            else if (word == C.getResources().getString(R.string.wardrope)) soundId = MainActivity.bedroomSoundPool.load(C, R.raw.wardrobe, 1);
        }
        // Category 3 uses vehicleSoundPool; the firetruck string loads the fire_truck clip, and
        // bus, the last branch, is reached only after nine failed tests.
        if (category == 3){
            if (word == C.getResources().getString(R.string.airplane)) soundId = MainActivity.vehicleSoundPool.load(C, R.raw.airplane, 1);
            else if (word == C.getResources().getString(R.string.boat)) soundId = MainActivity.vehicleSoundPool.load(C, R.raw.boat, 1);
            else if (word == C.getResources().getString(R.string.car)) soundId = MainActivity.vehicleSoundPool.load(C, R.raw.car, 1);
            else if (word == C.getResources().getString(R.string.digger)) soundId = MainActivity.vehicleSoundPool.load(C, R.raw.digger, 1);
            else if (word == C.getResources().getString(R.string.firetruck)) soundId = MainActivity.vehicleSoundPool.load(C, R.raw.fire_truck, 1);
            else if (word == C.getResources().getString(R.string.motorcycle)) soundId = MainActivity.vehicleSoundPool.load(C, R.raw.motorcycle, 1);
            else if (word == C.getResources().getString(R.string.tractor)) soundId = MainActivity.vehicleSoundPool.load(C, R.raw.tractor, 1);
            else if (word == C.getResources().getString(R.string.train)) soundId = MainActivity.vehicleSoundPool.load(C, R.raw.train, 1);
            else if (word == C.getResources().getString(R.string.truck)) soundId = MainActivity.vehicleSoundPool.load(C, R.raw.truck, 1);
            else if (word == C.getResources().getString(R.string.bus)) soundId = MainActivity.vehicleSoundPool.load(C, R.raw.bus, 1);

        }
        // Category 4 holds the action words. Each to-string maps to a clip ending in -ing, for
        // example tocrawl to crawling and totalk to talking, and all of them load into
        // actionSoundPool.
        if (category == 4){
            if (word == C.getResources().getString(R.string.tocrawl)) soundId = MainActivity.actionSoundPool.load(C, R.raw.crawling, 1);
            else if (word == C.getResources().getString(R.string.tocry)) soundId = MainActivity.actionSoundPool.load(C, R.raw.crying, 1);
            else if (word == C.getResources().getString(R.string.tolaugh)) soundId = MainActivity.actionSoundPool.load(C, R.raw.laughing, 1);
            else if (word == C.getResources().getString(R.string.toplay)) soundId = MainActivity.actionSoundPool.load(C, R.raw.playing, 1);
            else if (word == C.getResources().getString(R.string.toread)) soundId = MainActivity.actionSoundPool.load(C, R.raw.reading, 1);
            else if (word == C.getResources().getString(R.string.tosit)) soundId = MainActivity.actionSoundPool.load(C, R.raw.sitting, 1);
            else if (word == C.getResources().getString(R.string.towalk)) soundId = MainActivity.actionSoundPool.load(C, R.raw.walking, 1);
            else if (word == C.getResources().getString(R.string.toride)) soundId = MainActivity.actionSoundPool.load(C, R.raw.riding, 1);
            else if (word == C.getResources().getString(R.string.totalk)) soundId = MainActivity.actionSoundPool.load(C, R.raw.talking, 1);

        }

        // Category 5 uses clothesSoundPool and repeats the pajamas string from category 2. The
        // same word added under both categories gives two separate loads into two different pools.
        // Compound strings map to underscored clips, such as hatscarf to hat_scarf and rainboots
        // to rain_boots.
        if (category == 5){
            if (word == C.getResources().getString(R.string.dress)) soundId = MainActivity.clothesSoundPool.load(C, R.raw.dress, 1);
            else if (word == C.getResources().getString(R.string.hatscarf)) soundId = MainActivity.clothesSoundPool.load(C, R.raw.hat_scarf, 1);
            else if (word == C.getResources().getString(R.string.coat)) soundId = MainActivity.clothesSoundPool.load(C, R.raw.coat, 1);
            else if (word == C.getResources().getString(R.string.pajamas)) soundId = MainActivity.clothesSoundPool.load(C, R.raw.pajamas, 1);
            else if (word == C.getResources().getString(R.string.gloves)) soundId = MainActivity.clothesSoundPool.load(C, R.raw.gloves, 1);
            else if (word == C.getResources().getString(R.string.pants)) soundId = MainActivity.clothesSoundPool.load(C, R.raw.pants, 1);
            else if (word == C.getResources().getString(R.string.rainboots)) soundId = MainActivity.clothesSoundPool.load(C, R.raw.rain_boots, 1);
            else if (word == C.getResources().getString(R.string.socks)) soundId = MainActivity.clothesSoundPool.load(C, R.raw.socks, 1);
            else if (word == C.getResources().getString(R.string.sweater)) soundId = MainActivity.clothesSoundPool.load(C, R.raw.sweater, 1);
            else if (word == C.getResources().getString(R.string.tshirt)) soundId = MainActivity.clothesSoundPool.load(C, R.raw.tshirt, 1);
            else if (word == C.getResources().getString(R.string.shoes)) soundId = MainActivity.clothesSoundPool.load(C, R.raw.shoes, 1);
            else if (word == C.getResources().getString(R.string.skirt)) soundId = MainActivity.clothesSoundPool.load(C, R.raw.skirt, 1);
            else if (word == C.getResources().getString(R.string.sunhat)) soundId = MainActivity.clothesSoundPool.load(C, R.raw.sun_hat, 1);
            else if (word == C.getResources().getString(R.string.swimsuit)) soundId = MainActivity.clothesSoundPool.load(C, R.raw.swimsuit, 1);
            else if (word == C.getResources().getString(R.string.underpants)) soundId = MainActivity.clothesSoundPool.load(C, R.raw.underpants, 1);

        }

        // Category 6 uses farmSoundPool. The duck string also appears in category 10, where the
        // same raw clip loads into bathSoundPool, so the two entries hold ids from different
        // pools.
        if (category == 6){
            if (word == C.getResources().getString(R.string.hen)) soundId = MainActivity.farmSoundPool.load(C, R.raw.hen, 1);
            else if (word == C.getResources().getString(R.string.cow)) soundId = MainActivity.farmSoundPool.load(C, R.raw.cow, 1);
            else if (word == C.getResources().getString(R.string.duck)) soundId = MainActivity.farmSoundPool.load(C, R.raw.duck, 1);
            else if (word == C.getResources().getString(R.string.goat)) soundId = MainActivity.farmSoundPool.load(C, R.raw.goat, 1);
            else if (word == C.getResources().getString(R.string.horse)) soundId = MainActivity.farmSoundPool.load(C, R.raw.horse, 1);
            else if (word == C.getResources().getString(R.string.sheep)) soundId = MainActivity.farmSoundPool.load(C, R.raw.sheep, 1);
            else if (word == C.getResources().getString(R.string.donkey)) soundId = MainActivity.farmSoundPool.load(C, R.raw.donkey, 1);
            else if (word == C.getResources().getString(R.string.duckling)) soundId = MainActivity.farmSoundPool.load(C, R.raw.duckling, 1);
            else if (word == C.getResources().getString(R.string.lamb)) soundId = MainActivity.farmSoundPool.load(C, R.raw.lamb, 1);
            else if (word == C.getResources().getString(R.string.chick)) soundId = MainActivity.farmSoundPool.load(C, R.raw.chick, 1);

        }

        // Category 7 is the longest chain, with seventeen branches into foodSoundPool. A food word
        // that matches none of them costs seventeen string lookups before soundId is left unset.
        if (category == 7){
            if (word == C.getResources().getString(R.string.apple)) soundId = MainActivity.foodSoundPool.load(C, R.raw.apple, 1);
            else if (word == C.getResources().getString(R.string.banana)) soundId = MainActivity.foodSoundPool.load(C, R.raw.banana, 1);
            else if (word == C.getResources().getString(R.string.broccoli)) soundId = MainActivity.foodSoundPool.load(C, R.raw.broccoli, 1);
            else if (word == C.getResources().getString(R.string.carrot)) soundId = MainActivity.foodSoundPool.load(C, R.raw.carrot, 1);
            else if (word == C.getResources().getString(R.string.grape)) soundId = MainActivity.foodSoundPool.load(C, R.raw.grape, 1);
            else if (word == C.getResources().getString(R.string.orange)) soundId = MainActivity.foodSoundPool.load(C, R.raw.orange, 1);
            else if (word == C.getResources().getString(R.string.peas)) soundId = MainActivity.foodSoundPool.load(C, R.raw.peas, 1);
            else if (word == C.getResources().getString(R.string.strawberry)) soundId = MainActivity.foodSoundPool.load(C, R.raw.strawberry, 1);
            else if (word == C.getResources().getString(R.string.tomato)) soundId = MainActivity.foodSoundPool.load(C, R.raw.tomato, 1);
            else if (word == C.getResources().getString(R.string.cucumber)) soundId = MainActivity.foodSoundPool.load(C, R.raw.cucumber, 1);
            else if (word == C.getResources().getString(R.string.milk)) soundId = MainActivity.foodSoundPool.load(C, R.raw.milk, 1);
            else if (word == C.getResources().getString(R.string.bread)) soundId = MainActivity.foodSoundPool.load(C, R.raw.bread, 1);
            else if (word == C.getResources().getString(R.string.cheese)) soundId = MainActivity.foodSoundPool.load(C, R.raw.cheese, 1);
            else if (word == C.getResources().getString(R.string.egg)) soundId = MainActivity.foodSoundPool.load(C, R.raw.egg, 1);
            else if (word == C.getResources().getString(R.string.kiwi)) soundId = MainActivity.foodSoundPool.load(C, R.raw.kiwi, 1);
            else if (word == C.getResources().getString(R.string.water)) soundId = MainActivity.foodSoundPool.load(C, R.raw.water, 1);
            else if (word == C.getResources().getString(R.string.yogurt)) soundId = MainActivity.foodSoundPool.load(C, R.raw.yogurt, 1);


        }

        // Category 8 loads into parkSoundPool over twelve branches, each with a clip of the same
        // name as its string.
        if (category == 8){
            if (word == C.getResources().getString(R.string.butterfly)) soundId = MainActivity.parkSoundPool.load(C, R.raw.butterfly, 1);
            else if (word == C.getResources().getString(R.string.flower)) soundId = MainActivity.parkSoundPool.load(C, R.raw.flower, 1);
            else if (word == C.getResources().getString(R.string.frog)) soundId = MainActivity.parkSoundPool.load(C, R.raw.frog, 1);
            else if (word == C.getResources().getString(R.string.grass)) soundId = MainActivity.parkSoundPool.load(C, R.raw.grass, 1);
            else if (word == C.getResources().getString(R.string.leaf)) soundId = MainActivity.parkSoundPool.load(C, R.raw.leaf, 1);
            else if (word == C.getResources().getString(R.string.sky)) soundId = MainActivity.parkSoundPool.load(C, R.raw.sky, 1);
            else if (word == C.getResources().getString(R.string.stroller)) soundId = MainActivity.parkSoundPool.load(C, R.raw.stroller, 1);
            else if (word == C.getResources().getString(R.string.tree)) soundId = MainActivity.parkSoundPool.load(C, R.raw.tree, 1);
            else if (word == C.getResources().getString(R.string.snail)) soundId = MainActivity.parkSoundPool.load(C, R.raw.snail, 1);
            else if (word == C.getResources().getString(R.string.bench)) soundId = MainActivity.parkSoundPool.load(C, R.raw.bench, 1);
            else if (word == C.getResources().getString(R.string.kite)) soundId = MainActivity.parkSoundPool.load(C, R.raw.kite, 1);
            else if (word == C.getResources().getString(R.string.swing)) soundId = MainActivity.parkSoundPool.load(C, R.raw.swing, 1);

        }

        // Category 9 uses mealSoundPool. Compound strings map to underscored clips, such as
        // forkspoon to fork_spoon, sippycup to sippy_cup and fryingpan to frying_pan, while
        // todrink and toeat load drinking and eating.
        if (category == 9){
            if (word == C.getResources().getString(R.string.bottle)) soundId = MainActivity.mealSoundPool.load(C, R.raw.bottle, 1);
            else if (word == C.getResources().getString(R.string.bib)) soundId = MainActivity.mealSoundPool.load(C, R.raw.bib, 1);
            else if (word == C.getResources().getString(R.string.bowl)) soundId = MainActivity.mealSoundPool.load(C, R.raw.bowl, 1);
            else if (word == C.getResources().getString(R.string.forkspoon)) soundId = MainActivity.mealSoundPool.load(C, R.raw.fork_spoon, 1);
            else if (word == C.getResources().getString(R.string.highchair)) soundId = MainActivity.mealSoundPool.load(C, R.raw.highchair, 1);
            else if (word == C.getResources().getString(R.string.sippycup)) soundId = MainActivity.mealSoundPool.load(C, R.raw.sippy_cup, 1);
            else if (word == C.getResources().getString(R.string.todrink)) soundId = MainActivity.mealSoundPool.load(C, R.raw.drinking, 1);
            else if (word == C.getResources().getString(R.string.toeat)) soundId = MainActivity.mealSoundPool.load(C, R.raw.eating, 1);
            else if (word == C.getResources().getString(R.string.cup)) soundId = MainActivity.mealSoundPool.load(C, R.raw.cup, 1);
            else if (word == C.getResources().getString(R.string.fryingpan)) soundId = MainActivity.mealSoundPool.load(C, R.raw.frying_pan, 1);
            else if (word == C.getResources().getString(R.string.kettle)) soundId = MainActivity.mealSoundPool.load(C, R.raw.kettle, 1);
            else if (word == C.getResources().getString(R.string.plate)) soundId = MainActivity.mealSoundPool.load(C, R.raw.plate, 1);


        }

        // Category 10 uses bathSoundPool; the tobath string loads the bathing clip, and duck
        // shares its raw clip with category 6.
        if (category == 10){
            if (word == C.getResources().getString(R.string.bathtub)) soundId = MainActivity.bathSoundPool.load(C, R.raw.bathtub, 1);
            else if (word == C.getResources().getString(R.string.brush)) soundId = MainActivity.bathSoundPool.load(C, R.raw.brush, 1);
            else if (word == C.getResources().getString(R.string.duck)) soundId = MainActivity.bathSoundPool.load(C, R.raw.duck, 1);
            else if (word == C.getResources().getString(R.string.potty)) soundId = MainActivity.bathSoundPool.load(C, R.raw.potty, 1);
            else if (word == C.getResources().getString(R.string.soap)) soundId = MainActivity.bathSoundPool.load(C, R.raw.soap, 1);
            else if (word == C.getResources().getString(R.string.tobath)) soundId = MainActivity.bathSoundPool.load(C, R.raw.bathing, 1);
            else if (word == C.getResources().getString(R.string.towel)) soundId = MainActivity.bathSoundPool.load(C, R.raw.towel, 1);
            else if (word == C.getResources().getString(R.string.comb)) soundId = MainActivity.bathSoundPool.load(C, R.raw.comb, 1);
            else if (word == C.getResources().getString(R.string.sponge)) soundId = MainActivity.bathSoundPool.load(C, R.raw.sponge, 1);
            else if (word == C.getResources().getString(R.string.toothbrush)) soundId = MainActivity.bathSoundPool.load(C, R.raw.toothbrush, 1);


        }

        // Category 11, the last one handled, uses toySoundPool. A category below 1 or above 11
        // skips every block, so load is never called.
        if (category == 11){
            if (word == C.getResources().getString(R.string.ball)) soundId = MainActivity.toySoundPool.load(C, R.raw.ball, 1);
            else if (word == C.getResources().getString(R.string.blocks)) soundId = MainActivity.toySoundPool.load(C, R.raw.blocks, 1);
            else if (word == C.getResources().getString(R.string.crayons)) soundId = MainActivity.toySoundPool.load(C, R.raw.crayons, 1);
            else if (word == C.getResources().getString(R.string.doll)) soundId = MainActivity.toySoundPool.load(C, R.raw.doll, 1);
            else if (word == C.getResources().getString(R.string.rattle)) soundId = MainActivity.toySoundPool.load(C, R.raw.rattle, 1);
            else if (word == C.getResources().getString(R.string.rings)) soundId = MainActivity.toySoundPool.load(C, R.raw.rings, 1);
            else if (word == C.getResources().getString(R.string.tricycle)) soundId = MainActivity.toySoundPool.load(C, R.raw.tricycle, 1);
            else if (word == C.getResources().getString(R.string.paint)) soundId = MainActivity.toySoundPool.load(C, R.raw.paint, 1);
            else if (word == C.getResources().getString(R.string.balloon)) soundId = MainActivity.toySoundPool.load(C, R.raw.balloon, 1);
            else if (word == C.getResources().getString(R.string.xylophone)) soundId = MainActivity.toySoundPool.load(C, R.raw.xylophone, 1);

        }

    }

    //add
    public static void addWord(String word, int imageId, int category, Context C){
        // Picks the static MainActivity list by category and appends a newly built entry, and
        // building it starts the sound load. The list names do not always match the pool names:
        // category 2 goes to sleepingItems, 4 to whatItems and 9 to eatingItems. For a category
        // outside 1 to 11 no entry is built, so nothing loads and nothing is added. There is no
        // duplicate check: adding the same word twice appends two entries and loads its clip
        // twice.
        if (category == 1) MainActivity.petItems.add(new WordSound(word, imageId, category, C));
        else if (category == 2) MainActivity.sleepingItems.add(new WordSound(word, imageId, category, C));
        else if (category == 3) MainActivity.vehicleItems.add(new WordSound(word, imageId, category, C));
        else if (category == 4) MainActivity.whatItems.add(new WordSound(word, imageId, category, C));
        else if (category == 5) MainActivity.clothesItems.add(new WordSound(word, imageId, category, C));
        else if (category == 6) MainActivity.farmItems.add(new WordSound(word, imageId, category, C));
        else if (category == 7) MainActivity.foodItems.add(new WordSound(word, imageId, category, C));
        else if (category == 8) MainActivity.parkItems.add(new WordSound(word, imageId, category, C));
        else if (category == 9) MainActivity.eatingItems.add(new WordSound(word, imageId, category, C));
        else if (category == 10) MainActivity.bathItems.add(new WordSound(word, imageId, category, C));
        else if (category == 11) MainActivity.toyItems.add(new WordSound(word, imageId, category, C));
    }
}
