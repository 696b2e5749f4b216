/*
 * Resolves the home's TV inputs to the HDMI devices behind them (the resolver DispatchCallable
 * kind 17 takes).
 */
package app.policy3

class HomeInputResolver
