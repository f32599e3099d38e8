package com.pelmelio.app;

/**
 * Application-level component: the root the activity components are built from.
 */
public final class ApplicationComponent {
}
