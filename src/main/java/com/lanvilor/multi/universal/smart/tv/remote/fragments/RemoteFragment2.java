package com.lanvilor.multi.universal.smart.tv.remote.fragments;

/**
 * Tab "Next_YE_15000HD_Satellite_Receiver" of Next_STB_Models. Its IR code table is not in the first commit, so no key has a code yet.
 */
public class RemoteFragment2 extends RemotePageFragment {
}
