/*
 * Only merges DeclarationContainer, AnnotatedElement and Classifier into one type.
 */
package unnamed

interface CombinedCallable<T> : DeclarationContainer, AnnotatedElement, Classifier
