package com.lanvilor.multi.universal.smart.tv.remote.fragments;

/**
 * Tab "Nexus-1" of Nexus_TV_Models. Its IR code table is not in the first commit, so no key has a code yet.
 */
public class IrRemoteFragment12 extends RemotePageFragment {
}
