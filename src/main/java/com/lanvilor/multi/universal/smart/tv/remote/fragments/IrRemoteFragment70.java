package com.lanvilor.multi.universal.smart.tv.remote.fragments;

/**
 * Tab "TECHNIKA-GENERIC" of TECHNIKA_MODELS. Its IR code table is not in the first commit, so no key has a code yet.
 */
public class IrRemoteFragment70 extends RemotePageFragment {
}
