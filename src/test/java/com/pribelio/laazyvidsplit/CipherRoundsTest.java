package com.pribelio.laazyvidsplit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Random;

/**
 * Each round's process on a CipherState, checked against what the round's comments promise.
 */
public class CipherRoundsTest {

    private static CipherState randomState(long seed) throws IllegalAccessException {
        CipherState state = new CipherState();
        Random random = new Random(seed);
        for (Field word : CipherState.class.getDeclaredFields()) {
            word.setLong(state, random.nextLong());
        }
        return state;
    }

    @Test
    public void bitsliceRoundKeepsEachBitInItsOwnLane() throws IllegalAccessException {
        // Bit i of each written word depends only on bit i of the words it reads, so rotating
        // every word before the round rotates every word after it.
        CipherState plain = randomState(1);
        CipherState rotated = new CipherState();
        Field[] words = CipherState.class.getDeclaredFields();
        for (Field word : words) {
            word.setLong(rotated, Long.rotateLeft(word.getLong(plain), 1));
        }
        new BitsliceRound(plain).process(null, null);
        new BitsliceRound(rotated).process(null, null);
        for (Field word : words) {
            assertEquals(word.getName(), Long.rotateLeft(word.getLong(plain), 1), word.getLong(rotated));
        }
        // Scratch words end holding their last intermediate values, as the last step left them.
        assertEquals(plain.w151 | plain.w57, plain.w130);
    }

    @Test
    public void bitslicedRoundEndsWithSlice89AsSlice53OutsideSlice45() throws IllegalAccessException {
        CipherState state = randomState(2);
        new BitslicedRound(state).process(new byte[0], new byte[0]);
        // slice45 ^ (slice53 | slice45) equals slice53 & ~slice45; slice157 is its mirror.
        assertEquals(state.slice53 & ~state.slice45, state.slice89);
        assertEquals(state.slice45 & ~state.slice53, state.slice157);
    }

    @Test
    public void stateBlockTransformEndsWithEqualPairs() throws IllegalAccessException {
        CipherState state = randomState(3);
        new StateBlockTransform(state).process(null, null);
        assertEquals(state.x39 & ~state.x31, state.x123);
        assertEquals(state.x123, state.x125);
        assertEquals(state.x39 & state.x31, state.x118);
        assertEquals(state.x118, state.x48);
    }

    @Test
    public void stateTransformWritesFOnceFromIncomingWords() {
        // With ci = 0b1100 and aF = 0b1010, ci & ~aF = 0b0100, and F (written only there) takes it.
        CipherState state = new CipherState();
        state.ci = 0b1100;
        state.aF = 0b1010;
        new StateTransform(state).process(null, null);
        assertEquals(0b0100, state.F);
    }
}
