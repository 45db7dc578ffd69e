package com.lanvilor.multi.universal.smart.tv.remote.fragments;

/**
 * Tab "GOLDSTAR-GENERIC" of GOLD_STAR_MODELS. Its IR code table is not in the first commit, so no key has a code yet.
 */
public class IrRemoteFragment31 extends RemotePageFragment {
}
