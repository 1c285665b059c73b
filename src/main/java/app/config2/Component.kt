package app.config2

/**
 * The component that ComponentProvider hands out; App reads its data-binding entry point.
 */
interface Component
