// Stand-in for AgentWeb 4.x (com.just.agentweb, not served): access to the web view's settings.
package com.just.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
