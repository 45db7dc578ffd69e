package com.lanvilor.multi.universal.smart.tv.remote.fragments;

/**
 * Tab "VIDEOCON_STB-2" of VIDEOCON_STB_MODELS. Its IR code table is not in the first commit, so no key has a code yet.
 */
public class VideoconStbTwoFragment extends RemotePageFragment {
}
