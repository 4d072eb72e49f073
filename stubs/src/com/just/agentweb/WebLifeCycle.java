// Stand-in for AgentWeb 4.x (com.just.agentweb, not served): forwards the host's lifecycle to the web view.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
