package com.pribelio.laazyvidsplit;

/**
 * One step over a block. The rounds in this package work on the words of their shared
 * {@link CipherState} and leave both arrays untouched.
 */
interface BlockTransform
{
    void process(byte[] in, byte[] out);
}
